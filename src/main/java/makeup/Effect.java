/*
 * Holds one selectable effect: its bundle, icon, file path, face limit, type and description id,
 * plus an enabled flag that sets its displayed alpha and render mode. Equality and hashing use
 * filePath alone, so two effects with the same path count as one in sets and maps even when their
 * other fields differ.
 */
package makeup;

import java.util.Objects;

public class Effect {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_13 = 13;
    public static final int VALUE_14 = 14;
    public static final int VALUE_15 = 15;
    public static final int VALUE_152 = 15;
    /**
     * Starts false, so a new effect reports alpha 0.5 and render mode 4 until setEnabled(true) is
     * called.
     */
    private boolean enabled = false;
    private String bundleName;
    private int iconId;
    private String filePath;
    private int maxFace;
    private int type;
    private int descId;

    public Effect(String bundleName, int iconId, String filePath, int maxFace, int type, int descId) {
        this.bundleName = bundleName;
        this.iconId = iconId;
        this.filePath = filePath;
        this.maxFace = maxFace;
        this.type = type;
        this.descId = descId;
    }

    public float getAlpha() {
        return this.enabled ? 1.0F : 0.5F;
    }

    public String getBundleName() {
        return this.bundleName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getDescId() {
        return this.descId;
    }

    public int getIconId() {
        return this.iconId;
    }

    /**
     * Only filePath is compared, and two null paths compare equal. The getClass check means a
     * subclass instance never equals a plain Effect.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Effect other = (Effect)o;
            return Objects.equals(this.filePath, other.filePath);
        } else {
            return false;
        }
    }

    public int getMaxFace() {
        return this.maxFace;
    }

    public int getType() {
        return this.type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Agrees with equals by hashing filePath only. A null path hashes to 0.
     */
    @Override
    public int hashCode() {
        return this.filePath != null ? this.filePath.hashCode() : 0;
    }

    /**
     * Returns this so the call can be chained, as in new Effect(...).setEnabled(true). Enabled is
     * the only field with a setter and takes no part in equality, so flipping it does not change
     * hashCode while the effect sits in a HashSet.
     */
    public Effect setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getRenderMode() {
        return this.enabled ? 0 : 4;
    }

    @Override
    public String toString() {
        return "Effect{bundleName='" + this.bundleName + '\'' + ", iconId=" + this.iconId + ", filePath='" + this.filePath + '\'' + ", maxFace=" + this.maxFace + ", type=" + this.type + ", descId=" + this.descId + '}';
    }
}
