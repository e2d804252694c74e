// Stand-in for the Orion360 SDK (not served by any registry): how an OrionVideoView shows its video.
package fi.solnotec.orion360;

public class OrionViewConfig {

    public enum Layout {
        FULL, SPLIT_HORIZONTAL
    }

    public static class NotSupportedException extends Exception {
        public NotSupportedException(String message) {
            super(message);
        }
    }

    private Layout targetLayout = Layout.FULL;
    private final int[] fov = new int[3];
    private final float[] barrelDistortionCoeffs = new float[4];
    float barrelFillScale = 1.0f;

    OrionViewConfig copy() {
        OrionViewConfig copy = new OrionViewConfig();
        copy.targetLayout = targetLayout;
        System.arraycopy(fov, 0, copy.fov, 0, fov.length);
        System.arraycopy(barrelDistortionCoeffs, 0, copy.barrelDistortionCoeffs, 0, barrelDistortionCoeffs.length);
        copy.barrelFillScale = barrelFillScale;
        return copy;
    }

    public Layout getTargetLayout() {
        return targetLayout;
    }

    public void setTargetLayout(Layout targetLayout) {
        this.targetLayout = targetLayout;
    }

    public void setFov(int initialFov, int minFov, int maxFov) {
        fov[0] = initialFov;
        fov[1] = minFov;
        fov[2] = maxFov;
    }

    public void setBarrelDistortionCoeffs(float a, float b, float c, float d) {
        barrelDistortionCoeffs[0] = a;
        barrelDistortionCoeffs[1] = b;
        barrelDistortionCoeffs[2] = c;
        barrelDistortionCoeffs[3] = d;
    }

    public void setBarrelFillScale(float scale) {
        barrelFillScale = scale;
    }
}
