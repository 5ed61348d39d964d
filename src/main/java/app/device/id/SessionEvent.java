package app.device.id;

/**
 * A page session: duration -1 while open, else its length in milliseconds; refPage is the page
 * before it; newStart is 0 on the first resume after the page was created, 1 later.
 */
public class SessionEvent extends BaseEvent {

    public String pageName;
    public long duration;
    public String refPage;
    public int newStart;
}
