/*
 * Carries the screen requested through GameLoop.setScreen and applies it on the render thread. It
 * does nothing while a transition runs or when that screen is already current. Otherwise it starts
 * the transition, or swaps screens directly.
 */
package com.midavel.game;

final class ScreenSwitcher implements Runnable
{
	final GameLoop owner;
	
	ScreenSwitcher(GameLoop loop)
	{
		this.owner = loop;
	}
	
	Screen nextScreen;
	Completable nextTransition;
	
	@Override
	public final void run() {
		if(owner.transition != null)
		{
			return;
		}
		
		if (owner.currentScreen == nextScreen)
		{
			return;
		}
		if(nextTransition != null && owner.currentScreen != null )
		{
			owner.transition = nextTransition;
			owner.nextScreen = nextScreen;
		}else{
			if (owner.currentScreen != null) {
				owner.currentScreen.clearTasks();
			}
			owner.currentScreen = nextScreen;			
		}		
		// show runs at once, even when a transition has only just started and the new screen is
		// not yet current.
		nextScreen.show();
	}
}
