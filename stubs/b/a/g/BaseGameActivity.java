/* Stand-in for the game engine (an obfuscated build that cannot be had): the base game activity (INVENTED NAME: the game's own activity extends it). Not the real engine. */
package b.a.g;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Creates the engine and managers, asks the subclass for camera, resources and scene, and runs a frame
 * every 16 ms from the main looper between onResume and onPause. There is no GL: the content view is a
 * plain View whose touches go to the engine in scene coordinates.
 */
public abstract class BaseGameActivity extends Activity implements a_2 {
    private b.a.b.a_2 engine;
    private b.a.f.e.e vertexBufferObjectManager;
    private b.a.f.c.TextureManager textureManager;
    private b.a.f.a.FontManager fontManager;
    private View renderView;
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    private long lastFrameTime;
    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            engine.onUpdate(Math.min((now - lastFrameTime) / 1000f, 0.1f));
            lastFrameTime = now;
            engine.drawFrame();
            frameHandler.postDelayed(this, 16);
        }
    };

    public abstract b.a.b.a.b_2 onCreateCamera();

    public abstract void onCreateResources();

    public abstract void onCreateScene(a_2.b_2 callback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new b.a.b.a_2(onCreateCamera());
        vertexBufferObjectManager = new b.a.f.e.e();
        textureManager = new b.a.f.c.TextureManager();
        fontManager = new b.a.f.a.FontManager();
        renderView = new View(this);
        renderView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                b.a.b.a.b_2 camera = engine.getCamera();
                float x = camera.n() - camera.j() / 2 + event.getX() * camera.j() / view.getWidth();
                float y = camera.o() - camera.k() / 2 + (view.getHeight() - event.getY()) * camera.k() / view.getHeight();
                engine.onTouch(new b.a.e.b.a_2(event.getActionMasked(), x, y));
                return true;
            }
        });
        setContentView(renderView);
        onCreateResources();
        onCreateScene(new a_2.b_2() {
            public void a(b.a.c.c.e scene) {
                engine.a(scene);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastFrameTime = SystemClock.uptimeMillis();
        frameHandler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        frameHandler.removeCallbacks(frame);
        super.onPause();
    }

    public b.a.b.a_2 getEngine() {
        return engine;
    }

    public b.a.f.e.e getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    /** getTextureManager() */
    public b.a.f.c.TextureManager q() {
        return textureManager;
    }

    /** getFontManager() */
    public b.a.f.a.FontManager r() {
        return fontManager;
    }

    /** The view that fills the window and takes touches. */
    public View getRenderView() {
        return renderView;
    }
}
