/*
 * Ties a bundle path to an item handle and a needFlipPoints flag. Equality and hashing use
 * bundlePath and needFlipPoints but not itemHandle, so the same bundle with a different handle
 * still matches. The copy constructor duplicates all three fields.
 */
package makeup;

public class MakeupEntity {
    private String bundlePath;
    private int itemHandle;
    private boolean needFlipPoints;

    /**
     * Reads source's fields directly, so a null source throws NullPointerException.
     */
    public MakeupEntity(MakeupEntity source) {
        this.bundlePath = source.bundlePath;
        this.itemHandle = source.itemHandle;
        this.needFlipPoints = source.needFlipPoints;
    }


    public String getBundlePath() {
        return this.bundlePath;
    }

    public int getItemHandle() {
        return this.itemHandle;
    }

    public boolean isNeedFlipPoints() {
        return this.needFlipPoints;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public void setItemHandle(int itemHandle) {
        this.itemHandle = itemHandle;
    }

    public void setNeedFlipPoints(boolean needFlipPoints) {
        this.needFlipPoints = needFlipPoints;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MakeupEntity other = (MakeupEntity)o;
            if (this.needFlipPoints != other.needFlipPoints) {
                return false;
            } else {
                // Null-aware path check: two null paths are equal, and a null path never equals a
                // non-null one.
                return this.bundlePath != null ? this.bundlePath.equals(other.bundlePath) : other.bundlePath == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.bundlePath != null ? this.bundlePath.hashCode() : 0;
        // Combines the same two fields as equals. For a path hash h and a true flag, the result is
        // 31 * h + 1.
        result = 31 * result + (this.needFlipPoints ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MakeupEntity{bundlePath='" + this.bundlePath + '\'' + ", itemHandle=" + this.itemHandle + ", isNeedFlipPoints=" + this.needFlipPoints + '}';
    }

    /**
     * This constructor and the two-argument one leave itemHandle at 0. setItemHandle does not
     * change the hash, but setBundlePath and setNeedFlipPoints do.
     */
    public MakeupEntity(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public MakeupEntity(String bundlePath, boolean needFlipPoints) {
        this.bundlePath = bundlePath;
        this.needFlipPoints = needFlipPoints;
    }

}
