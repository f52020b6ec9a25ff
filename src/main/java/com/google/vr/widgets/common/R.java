package com.google.vr.widgets.common;

public final class R {

    public static final class drawable {
        public static final int quantum_ic_cardboard_white_24 = 2131165366;
        public static final int quantum_ic_close_white_24 = 2131165367;
        public static final int quantum_ic_fullscreen_white_24 = 2131165368;
        public static final int quantum_ic_info_white_24 = 2131165369;
    }

    public static final class dimen {
        public static final int button_padding = 2131099724;
    }

    public static final class id {
        public static final int control_layout;
        public static final int fullscreen_back_button;
        public static final int fullscreen_button;
        public static final int info_button;
        public static final int vr_mode_button;
        public static final int vrwidget_inner_view;

        static {
            control_layout = 2131230787;
            fullscreen_back_button = 2131230829;
            fullscreen_button = 2131230830;
            info_button = 2131230877;
            vr_mode_button = 2131231053;
            vrwidget_inner_view = 2131231054;
        }
    }

    public static final class layout {
        public static final int ui_view_embed;

        static {
            ui_view_embed = 2131361895;
        }
    }

    public static final class style {
        public static final int ControlButton = 2131689646;
    }
}
