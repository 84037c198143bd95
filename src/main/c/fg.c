/*
 * The game's native library "fg": the engine hook that Game calls once its scenes are built.
 */
#include <jni.h>

/* Game.jniInitEngine: the game keeps the scene it hands in. */
JNIEXPORT jobject JNICALL Java_com_midavel_bugs_Game_jniInitEngine(JNIEnv *env, jobject self, jobject game,
		jobject scene)
{
	return scene;
}
