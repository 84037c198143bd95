package com.midavel.game;

import com.midavel.ag.component.Component;
import com.midavel.ag.component.Lifecycle;
import com.midavel.ag.files.FileHandle;

/**
 * Builds components and lifecycles from a file handle.
 */
public interface ComponentFactory {
	Component createComponent(FileHandle path);

	Lifecycle createLifecycle(FileHandle path);
}
