/*
 * Shows a dialog with a text field, a confirm button and an error line, built on DialogBuilder
 * with the dialog_text_input layout. Callers set a validator and a confirm button. A confirm click
 * reads the field: if a validator rejects the text, the error line is shown and the dialog stays
 * open; otherwise the callback gets the text and the dialog is dismissed. Editing the field hides
 * the error again.
 */
package com.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TextInputDialog extends DialogBuilder<TextInputDialog> {

    private TextView confirmButton, negativeButton, errorMessageView;

    //Input text on user's typing
    private EditText inputEditText;

    //Text - validation inputValidator
    private InputValidator validator;

    private class ConfirmClickListener implements View.OnClickListener {
        private InputCallback callback;

        private ConfirmClickListener(InputCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            String text = inputEditText.getText().toString();
            // With no validator, every text is accepted, including an empty one.
            if(validator != null && !validator.validate(text)){
                showError();
                return;
            }

            // A null callback still dismisses the dialog.
            if(callback != null) callback.onConfirm(text);
            dismiss();
        }
    }

    //Watcher to check when individual text change inside text input area
    private class ClearErrorWatcher implements TextWatcher{
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on any change, including setText, so a shown error disappears once the text
            // changes.
            hideError();
        }

    }


    /**
     * super inflates the layout from getLayoutId before these lookups, so findView can find the
     * ids of dialog_text_input.
     */
    public TextInputDialog(Context context, int themeId) {
        super(context, themeId);
        //Find the buttons
        confirmButton = findView(R.id.ld_btn_confirm);
        negativeButton = findView(R.id.ld_btn_negative);

        inputEditText = findView(R.id.ld_text_input);
        errorMessageView = findView(R.id.ld_error_message);

        inputEditText.addTextChangedListener(new ClearErrorWatcher());
    }



    private void showError() {
        errorMessageView.setVisibility(View.VISIBLE);
    }

    private void hideError(){
        errorMessageView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        //Pass the layout that is required to be inflated and set to dialog window
        return R.layout.dialog_text_input;
    }

    public TextInputDialog setConfirmButton(int id, InputCallback callback){
        return setConfirmButton(getString(id), callback);
    }

    /**
     * Each call replaces the previous click listener, so only the last callback is used.
     */
    public TextInputDialog setConfirmButton(String text, InputCallback callback){
        confirmButton.setText(text);
        confirmButton.setOnClickListener(new ConfirmClickListener(callback));
        return this;
    }

    /**
     * The message is set once, and every rejected confirm shows this same text.
     */
    public TextInputDialog setValidator(String errorMessage, InputValidator validator){
        this.validator = validator;
        errorMessageView.setText(errorMessage);
        return this;
    }

    public static interface InputCallback{
        void onConfirm(String text);
    }

    public interface InputValidator{
        boolean validate(String input);
    }

}
