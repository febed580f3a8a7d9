// Stand-in for the support RenderScript's ScriptIntrinsicBlur (android.support.v8.renderscript), which no
// registry serves: a Gaussian blur of an Allocation's pixels (sigma = 0.4 * radius + 0.6, as RenderScript
// takes it), done in two passes, across and down, with the edge pixels repeated.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    private Allocation input;
    private float radius = 5f;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** The blur radius in pixels, up to 25. */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Writes the blurred input into out, which may be the input itself. */
    public void forEach(Allocation out) {
        int w = input.width;
        int h = input.height;
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] weights = new float[2 * r + 1];
        float sum = 0f;
        for (int i = -r; i <= r; i++) {
            weights[i + r] = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            sum += weights[i + r];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }

        // across: channel c of pixel p in across[c][p] (c: 0 alpha, 1 red, 2 green, 3 blue)
        float[][] across = new float[4][w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int k = -r; k <= r; k++) {
                    int pixel = input.pixels[y * w + Math.min(Math.max(x + k, 0), w - 1)];
                    for (int c = 0; c < 4; c++) {
                        across[c][y * w + x] += weights[k + r] * ((pixel >>> (24 - 8 * c)) & 0xFF);
                    }
                }
            }
        }
        // down
        int[] result = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = 0;
                for (int c = 0; c < 4; c++) {
                    float value = 0f;
                    for (int k = -r; k <= r; k++) {
                        value += weights[k + r] * across[c][Math.min(Math.max(y + k, 0), h - 1) * w + x];
                    }
                    pixel |= Math.min(Math.max(Math.round(value), 0), 255) << (24 - 8 * c);
                }
                result[y * w + x] = pixel;
            }
        }
        System.arraycopy(result, 0, out.pixels, 0, w * h);
    }
}
