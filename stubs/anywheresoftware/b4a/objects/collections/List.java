// Stand-in for the Basic4Android runtime's List (not served by any registry): wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("rawtypes")
public class List extends AbsObjectWrapper<java.util.List> {
	public int getSize() {
		return getObject().size();
	}
	public Object Get(int Index) {
		return getObject().get(Index);
	}
}
