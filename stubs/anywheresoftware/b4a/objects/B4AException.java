// Stand-in for the Basic4Android runtime's B4AException (not served by any registry): wraps a Throwable.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
