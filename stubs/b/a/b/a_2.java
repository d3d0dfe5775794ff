/* Stand-in for the game engine (an obfuscated build that cannot be had): Engine. Not the real engine. */
package b.a.b;

import java.util.ArrayList;

/**
 * Runs a frame on onUpdate (queued runnables, engine update handlers, camera, scene, HUD), hands
 * touches to the HUD and then the scene, and writes each frame as text instead of drawing it.
 */
public class a_2 {
    private final b.a.b.a.b_2 camera;
    private final b.a.a.c.SoundManager soundManager = new b.a.a.c.SoundManager();
    private final b.a.a.b.MusicManager musicManager = new b.a.a.b.MusicManager();
    private final ArrayList<b.a.b.b.c_2> updateHandlers = new ArrayList<b.a.b.b.c_2>();
    private final ArrayList<Runnable> updateRunnables = new ArrayList<Runnable>();
    private b.a.c.c.e scene;
    private String lastFrame = "";

    /**
     * The real Engine is built from EngineOptions; here only the camera is given.
     */
    public a_2(b.a.b.a.b_2 camera) {
        this.camera = camera;
    }

    public b.a.b.a.b_2 getCamera() {
        return camera;
    }

    public b.a.c.c.e getScene() {
        return scene;
    }

    /** setScene(Scene) */
    public void a(b.a.c.c.e scene) {
        this.scene = scene;
    }

    /** runOnUpdateThread(Runnable): runs at the start of the next frame. */
    public void a(Runnable runnable) {
        updateRunnables.add(runnable);
    }

    /** registerUpdateHandler(IUpdateHandler) */
    public void a(b.a.b.b.c_2 handler) {
        updateHandlers.add(handler);
    }

    /** unregisterUpdateHandler(IUpdateHandler) */
    public void b(b.a.b.b.c_2 handler) {
        updateHandlers.remove(handler);
    }

    /** getSoundManager() */
    public b.a.a.c.SoundManager j() {
        return soundManager;
    }

    /** getMusicManager() */
    public b.a.a.b.MusicManager k() {
        return musicManager;
    }

    public void onUpdate(float seconds) {
        ArrayList<Runnable> runnables = new ArrayList<Runnable>(updateRunnables);
        updateRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (b.a.b.b.c_2 handler : new ArrayList<b.a.b.b.c_2>(updateHandlers)) {
            handler.a_(seconds);
        }
        camera.a_(seconds);
        if (scene != null) {
            scene.updateFrame(seconds);
        }
        if (camera.p() != null) {
            camera.p().updateFrame(seconds);
        }
    }

    /** Takes a touch in scene coordinates: the HUD gets it first in screen coordinates, then the scene. */
    public boolean onTouch(b.a.e.b.a_2 sceneEvent) {
        b.a.b.a.a.a_2 hud = camera.p();
        if (hud != null && hud.a(new b.a.e.b.a_2(sceneEvent.e(), sceneEvent.b() - (camera.n() - camera.j() / 2),
                sceneEvent.c() - (camera.o() - camera.k() / 2)))) {
            return true;
        }
        return scene != null && scene.a(sceneEvent);
    }

    /**
     * Writes one line per visible entity with an image or text, in the camera view: the scene, its
     * child scenes, then the HUD, e.g. "ButtonSprite blank_button.png @200,500 tile=2".
     */
    public String drawFrame() {
        StringBuilder frame = new StringBuilder();
        for (b.a.c.c.e shown = scene; shown != null; shown = shown.getChildScene()) {
            describe(shown, true, frame);
        }
        if (camera.p() != null) {
            describe(camera.p(), false, frame);
        }
        lastFrame = frame.toString();
        return lastFrame;
    }

    public String getLastFrame() {
        return lastFrame;
    }

    private void describe(b.a.c.a_2 entity, boolean cull, StringBuilder frame) {
        if (!entity.D()) {
            return;
        }
        String text = entity.getFrameText();
        // Scene entities outside the view are always left out, while the real engine culls only
        // entities with culling enabled.
        if (text != null && !(cull && entity.a(camera))) {
            float[] centre = entity.toSceneXY();
            frame.append(kindOf(entity)).append(text.isEmpty() ? "" : " " + text)
                    .append(" @").append(Math.round(centre[0])).append(',').append(Math.round(centre[1]));
            if (entity instanceof b.a.c.e.f) {
                frame.append(" tile=").append(((b.a.c.e.f) entity).aH());
            }
            frame.append('\n');
        }
        for (int index = 0; index < entity.Q(); index++) {
            describe((b.a.c.a_2) entity.i(index), cull, frame);
        }
    }

    private static String kindOf(Object entity) {
        Class<?> type = entity.getClass();
        while (type.isAnonymousClass()) {
            type = type.getSuperclass();
        }
        switch (type.getName()) {
            case "b.a.c.e.e": return "Sprite";
            case "b.a.c.e.f": return "TiledSprite";
            case "b.a.c.e.c_2": return "ButtonSprite";
            case "b.a.c.e.a_2": return "AnimatedSprite";
            case "b.a.c.f.b_2": return "Text";
            case "b.a.c.b.b_2": return "Rectangle";
            case "b.a.c.b.a_2": return "Line";
            case "b.a.c.c.b.b.b_2": return "SpriteMenuItem";
            default: return type.getSimpleName();
        }
    }
}
