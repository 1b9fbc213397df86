package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for the boom-menu library's button builder, which no registry serves: holds the image
 * and the listener of one button of the BoomMenuButton stand-in.
 */
public final class SimpleCircleButton {
    public interface OnClickListener {
        void onBoomButtonClick(int index);
    }

    public static final class Builder {
        public int imageRes;
        public OnClickListener listener;

        public Builder normalImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder listener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
