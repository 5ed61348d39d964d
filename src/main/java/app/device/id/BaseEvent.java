package app.device.id;

/**
 * An event with the time it happened, in epoch milliseconds.
 */
public class BaseEvent implements Cloneable {

    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public BaseEvent clone() {
        try {
            return (BaseEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
