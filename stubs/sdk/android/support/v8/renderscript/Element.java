// Stand-in for the support RenderScript's Element (android.support.v8.renderscript), which no registry
// serves: the kind of an Allocation's cells; the stand-in knows only ARGB 8888 pixels.
package android.support.v8.renderscript;

public class Element {
    Element() {
    }
}
