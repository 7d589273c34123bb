// Stand-in for the launcher activity that AIR's packager generates: it hosts the AIR runtime.
package air.com.israng.dics;

import android.app.Activity;
import android.os.Bundle;

import com.adobe.fre.FREContext;

public class AppEntry extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FREContext.hostActivity = this;
	}
}
