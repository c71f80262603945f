package teldaro.awqati;

import android.app.Application;

import teldaro.awqati.thing.AndroidHelper;

/** Until App enters the build, the tests' application does what App does for the screens. */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AndroidHelper.init(this);
    }
}
