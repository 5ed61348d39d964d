package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding's ViewBinding (the artifact is not served): the one method
 * every generated binding implements.
 */
public interface ViewBinding {
    View getRoot();
}
