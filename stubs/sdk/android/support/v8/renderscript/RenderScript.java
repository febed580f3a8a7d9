// Stand-in for the support RenderScript (android.support.v8.renderscript), which no registry serves:
// the context that Allocation and ScriptIntrinsicBlur are made with. The stand-in's scripts run in plain
// Java, so it holds nothing.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
