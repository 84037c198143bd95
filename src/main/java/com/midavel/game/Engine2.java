/*
 * Static holders shared across the game. GameLoop and Screen read app, graphics, inputLifecycle
 * and gl from here, so these must be assigned before create or render runs.
 */
package com.midavel.game;

import com.midavel.ag.graphics.GL;
import com.midavel.ag.graphics.GL10;
import com.midavel.ag.graphics.GL20;
import com.midavel.ag.graphics.GL30;
import com.midavel.ag.graphics.Input;

public final class Engine2 {
	
	public static ComponentFactory factory;

	public static Application app;
	public static Graphics graphics;
	public static Input input;	
	public static LifecycleListener inputLifecycle;
	public static FileResolver files;

	public static GL gl;

	public static GL10 gl10;

	public static GL20 gl20;
	public static GL30 gl30;

}
