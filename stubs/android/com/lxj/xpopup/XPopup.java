// Stand-in for the XPopup library (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.FullScreenPopupView;

public class XPopup {
    public static class Builder {
        public Builder(Context context) {
        }

        // The popup here is a plain full-screen dialog: these options change nothing.
        public Builder isLightStatusBar(boolean isLightStatusBar) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            return this;
        }

        public FullScreenPopupView asCustom(FullScreenPopupView popupView) {
            return popupView;
        }
    }
}
