package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Abstraction dialog builder represents a generic dialog builder object to handle simple dialog
 * creation.
 */


//"T extends DialogBuilder" is used to set dynamic class return in order to be able to inherit from DialogBuilder
public abstract class DialogBuilder<T extends DialogBuilder>{

    private ImageView iconView;
    private TextView titleView, messageView, topTitleView;
    private View contentView;
    private Dialog dialog;

    /**
     * Passing 0 as the layout id makes the three-argument constructor fall back to getLayoutId().
     */
    public DialogBuilder(Context context, int themeId) {
        this(context, themeId, 0);
    }

    /**
     * getLayoutId() runs inside this constructor, before any subclass constructor body, so an
     * override must not read subclass fields.
     */
    public DialogBuilder(Context context, int themeId, int layoutId) {

        //Generate the view from corresponding layout file if one is provided

        if(layoutId == 0) layoutId = getLayoutId();
        // A zero themeId leaves the theme to the one-argument AlertDialog.Builder constructor.
        if(themeId == 0){
            initViews(new AlertDialog.Builder(context), layoutId);
        }else{
            initViews(new AlertDialog.Builder(context, themeId), layoutId);
        }

    }

    //Generate the different views that the dialog may have
    private void initViews(AlertDialog.Builder dialogBuilder, int layoutId) {
        contentView = LayoutInflater.from(dialogBuilder.getContext()).inflate(layoutId, null);
        dialog = dialogBuilder.setView(contentView).create();
        // Each of these ids must exist in the inflated layout. A missing one leaves its field
        // null, and the matching setter throws NullPointerException.
        iconView = findView(R.id.ld_icon);
        titleView = findView(R.id.ld_title);
        messageView = findView(R.id.ld_message);
        topTitleView = findView(R.id.ld_top_title);
    }

    protected abstract int getLayoutId();


    /**
     * Method is used to set a custom icon when required
     * @param id R.drawable integer for icon
     * @return this builder
     */
    public T setIcon(int id){
        // The view is made visible only when a value is supplied.
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(id);
        // This unchecked cast holds only while each subclass passes itself as T.
        return (T) this;
    }

    public T setMessage(CharSequence text){
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(text);
        return (T) this;
    }

    /**
     * Show the dialog
     * @return dialog
     */
    public Dialog show(){
        dialog.show();
        return dialog;
    }

    public T setColorArea(int color){
        // The view is looked up on every call rather than cached.
        findView(R.id.ld_color_area).setBackgroundColor(color);
        return (T) this;
    }

    public T setTitle(CharSequence title){
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return (T) this;
    }

    /**
     * colorRes is a resource id. It is resolved to a color value before being applied.
     */
    public T setColorRes(int colorRes){
        return setColorArea(getColor(colorRes));
    }

    public void dismiss(){
        dialog.dismiss();
    }


    /************************************* UTILS ***************************************/

    protected Context getContext(){
        // The context is the one the layout was inflated with, taken from the dialog builder.
        return contentView.getContext();
    }

    protected String getString(int id){
        return contentView.getContext().getString(id);
    }

    protected int getColor(int id){
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * This cast is unchecked. A mismatched view type fails with ClassCastException where the
     * result is assigned.
     */
    protected <VIEW extends View> VIEW findView(int id){
        return (VIEW) contentView.findViewById(id);
    }
}
