package androidx.databinding.library;

/**
 * Stand-in for the R class of the data-binding runtime AAR (not served): its one id, the tag key
 * under which a root view keeps its binding. A fixed value, as aapt gives no id to a library it
 * never sees: package 0x7f so View.setTag(int, Object) takes it, type 0x7f which aapt never
 * assigns (it numbers the app's types from 1), so it cannot clash with an app id.
 */
public final class R {
  public static final class id {
    public static final int dataBinding = 0x7f7f0001;
  }
}
