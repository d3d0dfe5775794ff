/*
 * Builds an overlay scene that pauses the activity, dims the view and frames a centred label
 * between two bars; startCountdown shows the level number, waits, then moves the bars apart. The
 * finishing work runs in the listener of the bottom bar's modifier: optional music, resuming the
 * previous scene, setting the level's countdownOver flag, the camera call and unpausing.
 * previousScene is set only in startCountdown, so that call must come before the listener fires.
 */
package com.selsanex.level2;

import b.a.c.a.l;

import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.GameAssets;

public class CountdownScene extends b.a.c.c.e {

    private b.a.c.b.b_2 topBar;
    private b.a.c.b.b_2 bottomBar;
    private b.a.c.c.e previousScene;
    private b.a.a.b.a_2 music;

    private int countdownValue = 3;
    private CountdownScene self = this;

    private b.a.c.f.b_2 countdownLabel;

    public CountdownScene(GameAssets game, b.a.f.e.e vbom, b.a.c.c.e parentScene, b.a.a.b.a_2 music) {
        // The activity stays paused from here until the bottom bar's listener runs.
        GameAssets.getInstance().activity.setPaused(true);
        a(false);
        b.a.c.b.b_2 dim = new b.a.c.b.b_2(600f, 350f, 1200f, 800f, vbom);
        dim.a(b.a.h.a.c.a_2.a);
        dim.k(0.3f);
        c(dim);
        topBar = new b.a.c.b.b_2(600f, 604f, 1200f, 200f, vbom);
        topBar.a(b.a.h.a.c.a_2.b_4);
        bottomBar = new b.a.c.b.b_2(600f, 100f, 1200f, 200f, vbom);
        bottomBar.a(b.a.h.a.c.a_2.b_4);
        c(topBar);
        c(bottomBar);
        // The label starts with a long placeholder number; startCountdown replaces it with the
        // level number.
        countdownLabel = new b.a.c.f.b_2(600f, 352f, game.largeFont,
                game.activity.getString(R.string.count_down_scene_text)+" 99999999",
                new b.a.c.f.c_2(b.a.h.a.a.a_2.CENTER), vbom);
        c(countdownLabel);
    }

    /**
     * Shows the level number, then slides the bars away and resumes the previous scene.
     */
    public void startCountdown(b.a.c.c.e parentScene, b.a.a.b.a_2 music, int levelNumber) {
        previousScene = parentScene;
        this.music = music;
        countdownLabel.a(GameAssets.getInstance().activity.getString(R.string.count_down_scene_text)+" "+levelNumber);
        topBar.d(604f);
        bottomBar.d(100f);
        a(new b.a.b.b.b.b_2(1.5f, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                // The top bar's modifier runs from I() to I() + L() and the bottom bar's from I()
                // to I() - L(), so they move in opposite directions.
                topBar.a(new l(1, topBar.I(), topBar.I() + topBar.L()));
                bottomBar.a(new l(1, bottomBar.I(), bottomBar.I() - bottomBar.L(), new b.a.c.a.h.a_2() {
                    @Override
                    public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                        // Read when the listener fires, so the music from the latest
                        // startCountdown is used; with null the scene resumes without it.
                        if (CountdownScene.this.music != null) {
                            CountdownScene.this.music.a(0);
                            CountdownScene.this.music.d();
                        }
                        previousScene.p();
                        GameAssets.getInstance().level.countdownOver = true;
                        GameAssets.getInstance().camera.p().d(0f);
                        GameAssets.getInstance().activity.setPaused(false);
                    }

                    @Override
                    public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                    }
                }));
            }
        }));
    }
}
