package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.adapter.MessagesAdapter;

/**
 * Cursor side of MessagesAdapter: binds a row through the holder that the adapter stored for it.
 * MessagesAdapter inflates its rows itself, so newView is not used by it.
 */
public class MessagesCursorAdapter extends CursorAdapter {

    public MessagesAdapter adapter;

    public MessagesCursorAdapter(MessagesAdapter adapter, Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.adapter = adapter;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_message_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        adapter.getViewHolder().bindCursor(cursor);
    }
}
