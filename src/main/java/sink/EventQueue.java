/*
 * Keeps events in a first-in, first-out linked queue along with a running total of their sizes. An
 * event's size is added only when the queue accepts it. Iteration is passed straight through to
 * the underlying queue.
 */
package sink;

import analytics.Event;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class EventQueue implements Iterable<Event> {

    private long totalBytes;
    private Queue<Event> events;

    public EventQueue() {
        this.events = new LinkedList<>();
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int size(){
        return events.size();
    }

    public boolean offer(Event event) {
        if (!events.offer(event)){
            return false;
        }
        totalBytes += event.getSize();
        return true;
    }

    @Override
    public Iterator<Event> iterator() {
        return events.iterator();
    }
}
