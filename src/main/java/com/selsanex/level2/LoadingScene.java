/*
 * Shows a loading screen: the 5000-wide background also used on level select, with the localized
 * loading text at its centre. updateBackgroundPosition needs setup to have created the sprite and
 * game.stage to be set.
 */
package com.selsanex.level2;

import android.view.KeyEvent;

import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.SceneManager.SceneId;
import com.selsanex.ui.BaseScreen;

public class LoadingScene extends BaseScreen
{
	b.a.c.e.e background;

	@Override
	public void setup()
	{
			background =new b.a.c.e.e(2475, 352, 5000, 720, game.loadingBackground, vbom)
		{
			@Override
			protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera)
			{
				super.b(gl, camera);
				gl.d();
			}
		};
	
	c(background);

	
	b.a.c.f.b_2 text = new b.a.c.f.b_2(600,352,game.titleFont, activity.getString(R.string.loading), vbom);
	
	c(text);
}

	@Override
	public void onBackKeyPressed()
	{
		
	}
	
	public void updateBackgroundPosition()
	{	
		// Stages up to 20 map to x 2475, 21 to 40 to 1225, 41 to 60 to -25, and anything higher to
		// -1275, the 1250 step per world. Stage 35 gives 1225.
		if(game.stage <= 20)
		{
			background.c(2475);
		}
		else if(game.stage > 20 && game.stage <= 40)
		{
			background.c(1225);
		}
		else if(game.stage > 40 && game.stage <= 60)
		{
			background.c(-25);
		}
		else
		{
			background.c(-1275);
		}
	}
	
	@Override
	public SceneId getSceneId()
	{
		return SceneId.SCENE_LOADING;
	}

	@Override
	public void dispose()
	{
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
}
