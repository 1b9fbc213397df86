package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;

/**
 * Stand-in for the boom-menu library, which no registry serves: a "Menu" button that, tapped,
 * shows one button per added builder, with its image and a word; a tap on one of them hides them
 * and calls that builder's listener.
 */
public class BoomMenuButton extends LinearLayout {
    private final Button menu;
    private final LinearLayout buttons;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new Button(context);
        menu.setText("Menu");
        menu.setTextColor(Color.WHITE);
        buttons = new LinearLayout(context);
        buttons.setVisibility(GONE);
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                buttons.setVisibility(buttons.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        addView(menu);
        addView(buttons);
    }

    public void setNormalColor(int color) {
        menu.setBackgroundColor(color);
    }

    public void addBuilder(final SimpleCircleButton.Builder builder) {
        final int index = buttons.getChildCount();
        Button button = new Button(getContext());
        button.setCompoundDrawablesWithIntrinsicBounds(0, builder.imageRes, 0, 0);
        // The library's simple circle buttons show only an image. Here each button also gets a
        // word from the image's resource name: a name like ic_menu_foo_bar gives foo.
        button.setText(getResources().getResourceEntryName(builder.imageRes).replaceFirst("^ic_(menu_)?", "").replaceFirst("_.*", ""));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                buttons.setVisibility(GONE);
                if (builder.listener != null) {
                    builder.listener.onBoomButtonClick(index);
                }
            }
        });
        buttons.addView(button);
    }
}
