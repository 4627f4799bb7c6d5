/*
 * An anonymous adapter binds three strings into rows. The RecyclerView is measured and laid out
 * with no window so the rows actually exist, and a click on the third row must reach
 * onItemClickListener with the list and position 2.
 */
package ui.base.adapter;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptyTextBinding;
import cn.torvorio.sitianjian.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdapterTest {

  @Test
  public void showsRowsAndReportsTheClickedPosition() {
    Context context = RuntimeEnvironment.getApplication();
    // The test casts each row to TextView and finds the bound text there, so the root of this item
    // layout is the emptyText view itself.
    BindingAdapter<String, EmptyTextBinding> adapter = new BindingAdapter<String, EmptyTextBinding>(
        context, R.layout.app_widget_configure_satellite_item, Arrays.asList("a", "b", "c")) {
      @Override
      public void bindItem(BindingViewHolder<EmptyTextBinding> holder, String item, int position) {
        holder.binding.emptyText.setText(item);
      }
    };
    // A one-element array lets the lambda write the result despite capture rules; -1 means no
    // click was seen.
    int[] clicked = {-1};
    RecyclerView list = new RecyclerView(context);
    adapter.onItemClickListener = (parent, itemView, position) -> {
      assertSame(list, parent);
      clicked[0] = position;
    };
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(adapter);
    // RecyclerView creates child views only during layout; 800 px is tall enough for all three
    // rows.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    assertEquals(3, list.getChildCount());
    assertEquals("b", ((TextView) list.getChildAt(1)).getText().toString());
    // performClick runs the listener synchronously, so clicked is already set when it is checked.
    list.getChildAt(2).performClick();
    assertEquals(2, clicked[0]);
  }
}
