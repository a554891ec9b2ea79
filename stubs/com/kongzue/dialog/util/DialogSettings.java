// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.DialogSettings):
// only the global dialog style setting the project assigns. The stand-in dialogs have one look, so the
// value is only kept.
package com.kongzue.dialog.util;

public class DialogSettings {

    // The project only uses STYLE_MIUI
    public enum STYLE {
        STYLE_MIUI
    }

    public static STYLE style;
}
