/*
 * Inflates every layout listed in DataBinderMapperImpl.LAYOUTS under Robolectric and checks each
 * generated binding. The root must be tagged with its binding, and every non-primitive instance
 * field must be set. Views must sit inside the root. Included bindings must start out pending and
 * be flushed when their host executes.
 */
package app.databinding;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torvorio.sitianjian.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

  @Test
  public void everyLayoutOfTheTableBindsEveryField() throws Exception {
    // Wrapping the application with AppTheme gives inflation a theme to resolve attributes
    // against.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    for (int layoutId : DataBinderMapperImpl.LAYOUTS.keySet()) {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
      assertNotNull(binding);
      assertSame(binding, binding.getRoot().getTag(androidx.databinding.library.R.id.dataBinding));
      check(binding, binding.getRoot());
      binding.executePendingBindings();
      assertFalse(binding.hasPendingBindings());
    }
  }

  /** Every view field is set and inside the root; an included binding rebinds through its host. */
  private static void check(ViewDataBinding binding, View root) throws Exception {
    // Stops before ViewDataBinding, so the base class's own fields are not checked. Names use the
    // runtime class even for fields declared in a superclass.
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
        // Called without setAccessible, so each checked field must be accessible from this class,
        // or IllegalAccessException fails the test.
        Object value = field.get(binding);
        String name = binding.getClass().getSimpleName() + "." + field.getName();
        assertNotNull(name, value);
        if (value instanceof ViewDataBinding) {
          ViewDataBinding included = (ViewDataBinding) value;
          assertTrue(name, included.hasPendingBindings());
          check(included, root);
          // Executing only the host must also clear the included binding's pending state.
          binding.executePendingBindings();
          assertFalse(name, included.hasPendingBindings());
        } else if (value instanceof View) {
          assertTrue(name, isIn((View) value, root));
        }
      }
    }
  }

  private static boolean isIn(View view, View root) {
    ViewParent parent = view.getParent();
    // Climbs the parent chain until it meets root or a parent that is not a View, such as null for
    // a detached view.
    return view == root || parent instanceof View && isIn((View) parent, root);
  }
}
