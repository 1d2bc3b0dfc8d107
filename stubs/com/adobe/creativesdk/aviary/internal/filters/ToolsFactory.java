// Stand-in for the image editor SDK's tool list (not served here).
package com.adobe.creativesdk.aviary.internal.filters;

public class ToolsFactory {

    public enum Tools {
        ENHANCE, EFFECTS, CROP, ADJUST, SHARPNESS, FOCUS, VIGNETTE, ORIENTATION, PERSPECTIVE, SPLASH, DRAW,
        TEXT, MEME, BLEMISH, BLUR, REDEYE, WHITEN
    }
}
