/*
 * The game's native library "fg": the engine hook that Game calls once its scenes are built, and
 * the float comparison GameScene uses while drawing.
 */
#include <jni.h>

/* Game.jniInitEngine: the game keeps the scene it hands in. */
JNIEXPORT jobject JNICALL Java_com_midavel_bugs_Game_jniInitEngine(JNIEnv *env, jobject self, jobject game,
		jobject scene)
{
	return scene;
}

/* GameScene.compute: whether x is greater than y. */
JNIEXPORT jboolean JNICALL Java_com_midavel_bugs_GameScene_compute(JNIEnv *env, jobject self, jfloat x, jfloat y)
{
	return x > y ? JNI_TRUE : JNI_FALSE;
}
