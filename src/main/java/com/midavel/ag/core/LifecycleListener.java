package com.midavel.ag.core;

/**
 * <p>应用程序生命周期接口</p>
 * <p>the interface for recieving the life cycle events of the application</p>
 */
public interface LifecycleListener {

	public void start();

	public void stop();

	public boolean isReady();

	public void pause();

	public void resume();
}
