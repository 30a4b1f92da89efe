// Stand-in for the Basic4Android runtime's IntentWrapper (not served by any registry): wraps an android Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String Action, String Uri) {
		setObject(new Intent(Action, Uri.length() == 0 ? null : android.net.Uri.parse(Uri)));
	}
	public void SetComponent(String Component) {
		getObject().setComponent(ComponentName.unflattenFromString(Component));
	}
	public int getFlags() {
		return getObject().getFlags();
	}
	public void setFlags(int Flags) {
		getObject().setFlags(Flags);
	}
	public void PutExtra(String Name, Object Value) {
		if (Value instanceof Boolean)
			getObject().putExtra(Name, (boolean) (Boolean) Value);
		else
			getObject().putExtra(Name, String.valueOf(Value));
	}
}
