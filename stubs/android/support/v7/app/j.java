// Stands in for the support library's activity base class, whose shrunk name no package serves.
package android.support.v7.app;

public class j extends android.app.Activity {
}
