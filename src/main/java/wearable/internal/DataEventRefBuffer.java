/*
 * Indexes a DataHolder's rows into events. The constructor records which rows carry an event type.
 * get then counts the rows up to the next such row and passes that count on to DataEventRef.
 */
package wearable.internal;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The data events a listener is given, over a DataHolder with the columns path, event_type,
 * data, asset_key and asset_id: a row with an event type starts an event, the rows after it
 * without one are the assets of its item.
 */
public class DataEventRefBuffer extends AbstractDataBuffer<DataEventRef> {
    public static final String[] COLUMNS = {"path", "event_type", "data", "asset_key", "asset_id"};
    /**
     * Row numbers of the event rows, ascending; its size is the buffer's count. Rows before the
     * first event row belong to no event.
     */
    private final List<Integer> eventRows = new ArrayList<>();

    public DataEventRefBuffer(DataHolder holder) {
        super(holder);
        for (int row = 0; row < holder.getCount(); row++) {
            if (!holder.hasNull("event_type", row, holder.getWindowIndex(row))) {
                this.eventRows.add(row);
            }
        }
    }

    @Override
    public int getCount() {
        return this.eventRows.size();
    }

    @Override
    public DataEventRef get(int index) {
        int row = this.eventRows.get(index);
        // Assets run up to the next event row, or up to the holder's end for the last event.
        // Example: event rows 0 and 3 in 5 rows give 2 assets to event 0 (rows 1 and 2) and 1
        // asset to event 1 (row 4).
        int next = index + 1 < getCount() ? this.eventRows.get(index + 1) : this.mDataHolder.getCount();
        return new DataEventRef(this.mDataHolder, row, next - row - 1);
    }

    /**
     * What a data listener (the app's listener service) implements to be given data events.
     */
    public interface Listener {
        void onDataChanged(DataEventRefBuffer events);
    }
}
