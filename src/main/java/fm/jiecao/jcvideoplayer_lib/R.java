package fm.jiecao.jcvideoplayer_lib;

import anywheresoftware.b4a.BA;

public class R
{
    public static final class id
    {
        public static int custom_videoplayer_standard_with_share_button;
        public static int share;
        public static int start;
        public static int fullscreen;
        public static int progress;
        public static int current;
        public static int total;
        public static int layout_bottom;
        public static int surface_container;
        public static int layout_top;
        public static int bottom_progressbar;
        public static int title;
        public static int back;
        public static int thumb;
        public static int cover;
        public static int loading;
        public static int duration_progressbar;
        public static int tv_current;
        public static int tv_duration;
        public static int duration_image_tip;
        public static int volume_progressbar;
        public static int custom_videoplayer_standard;

        static
        {
            custom_videoplayer_standard_with_share_button = BA.applicationContext.getResources().getIdentifier("custom_videoplayer_standard_with_share_button", "id", BA.packageName);
            share = BA.applicationContext.getResources().getIdentifier("share", "id", BA.packageName);
            start = BA.applicationContext.getResources().getIdentifier("start", "id", BA.packageName);
            fullscreen = BA.applicationContext.getResources().getIdentifier("fullscreen", "id", BA.packageName);
            progress = BA.applicationContext.getResources().getIdentifier("progress", "id", BA.packageName);
            current = BA.applicationContext.getResources().getIdentifier("current", "id", BA.packageName);
            total = BA.applicationContext.getResources().getIdentifier("total", "id", BA.packageName);
            layout_bottom = BA.applicationContext.getResources().getIdentifier("layout_bottom", "id", BA.packageName);
            surface_container = BA.applicationContext.getResources().getIdentifier("surface_container", "id", BA.packageName);
            layout_top = BA.applicationContext.getResources().getIdentifier("layout_top", "id", BA.packageName);
            bottom_progressbar = BA.applicationContext.getResources().getIdentifier("bottom_progressbar", "id", BA.packageName);
            title = BA.applicationContext.getResources().getIdentifier("title", "id", BA.packageName);
            back = BA.applicationContext.getResources().getIdentifier("back", "id", BA.packageName);
            thumb = BA.applicationContext.getResources().getIdentifier("thumb", "id", BA.packageName);
            cover = BA.applicationContext.getResources().getIdentifier("cover", "id", BA.packageName);
            loading = BA.applicationContext.getResources().getIdentifier("loading", "id", BA.packageName);
            duration_progressbar = BA.applicationContext.getResources().getIdentifier("duration_progressbar", "id", BA.packageName);
            tv_current = BA.applicationContext.getResources().getIdentifier("tv_current", "id", BA.packageName);
            tv_duration = BA.applicationContext.getResources().getIdentifier("tv_duration", "id", BA.packageName);
            duration_image_tip = BA.applicationContext.getResources().getIdentifier("duration_image_tip", "id", BA.packageName);
            volume_progressbar = BA.applicationContext.getResources().getIdentifier("volume_progressbar", "id", BA.packageName);
            custom_videoplayer_standard = BA.applicationContext.getResources().getIdentifier("custom_videoplayer_standard", "id", BA.packageName);
        }
    }

    public static final class drawable
    {
        public static int jc_shrink;
        public static int jc_enlarge;
        public static int jc_click_pause_selector;
        public static int jc_click_error_selector;
        public static int jc_click_play_selector;
        public static int jc_forward_icon;
        public static int jc_backward_icon;
        public static int jc_seek_progress;

        static
        {
            jc_shrink = BA.applicationContext.getResources().getIdentifier("jc_shrink", "drawable", BA.packageName);
            jc_enlarge = BA.applicationContext.getResources().getIdentifier("jc_enlarge", "drawable", BA.packageName);
            jc_click_pause_selector = BA.applicationContext.getResources().getIdentifier("jc_click_pause_selector", "drawable", BA.packageName);
            jc_click_error_selector = BA.applicationContext.getResources().getIdentifier("jc_click_error_selector", "drawable", BA.packageName);
            jc_click_play_selector = BA.applicationContext.getResources().getIdentifier("jc_click_play_selector", "drawable", BA.packageName);
            jc_forward_icon = BA.applicationContext.getResources().getIdentifier("jc_forward_icon", "drawable", BA.packageName);
            jc_backward_icon = BA.applicationContext.getResources().getIdentifier("jc_backward_icon", "drawable", BA.packageName);
            jc_seek_progress = BA.applicationContext.getResources().getIdentifier("jc_seek_progress", "drawable", BA.packageName);
        }
    }

    public static final class style
    {
        public static int jc_style_dialog_progress;

        static
        {
            jc_style_dialog_progress = BA.applicationContext.getResources().getIdentifier("jc_style_dialog_progress", "style", BA.packageName);
        }
    }

    public static final class string
    {
        public static int no_url;
        public static int tips_not_wifi;
        public static int tips_not_wifi_confirm;
        public static int tips_not_wifi_cancel;

        static
        {
            no_url = BA.applicationContext.getResources().getIdentifier("no_url", "string", BA.packageName);
            tips_not_wifi = BA.applicationContext.getResources().getIdentifier("tips_not_wifi", "string", BA.packageName);
            tips_not_wifi_confirm = BA.applicationContext.getResources().getIdentifier("tips_not_wifi_confirm", "string", BA.packageName);
            tips_not_wifi_cancel = BA.applicationContext.getResources().getIdentifier("tips_not_wifi_cancel", "string", BA.packageName);
        }
    }

    public static final class layout
    {
        public static int jc_layout_base;
        public static int jc_layout_standard;
        public static int jc_progress_dialog;
        public static int jc_volume_dialog;
        public static int jc_layout_standard_with_share_button;

        static
        {
            jc_layout_base = BA.applicationContext.getResources().getIdentifier("jc_layout_base", "layout", BA.packageName);
            jc_layout_standard = BA.applicationContext.getResources().getIdentifier("jc_layout_standard", "layout", BA.packageName);
            jc_progress_dialog = BA.applicationContext.getResources().getIdentifier("jc_progress_dialog", "layout", BA.packageName);
            jc_volume_dialog = BA.applicationContext.getResources().getIdentifier("jc_volume_dialog", "layout", BA.packageName);
            jc_layout_standard_with_share_button = BA.applicationContext.getResources().getIdentifier("jc_layout_standard_with_share_button", "layout", BA.packageName);
        }
    }

    public static final class dimen
    {
        public static int jc_progress_dialog_margin_top;
        public static int jc_volume_dialog_margin_left;

        static
        {
            jc_progress_dialog_margin_top = BA.applicationContext.getResources().getIdentifier("jc_progress_dialog_margin_top", "dimen", BA.packageName);
            jc_volume_dialog_margin_left = BA.applicationContext.getResources().getIdentifier("jc_volume_dialog_margin_left", "dimen", BA.packageName);
        }
    }
}
