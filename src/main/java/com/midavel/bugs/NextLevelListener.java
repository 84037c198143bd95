/*
 * Handles the time bonus dialog's next button. It plays the click sound, slides the dialog to the
 * top of the game area over 0.15 s with the given callback run when the move ends, and moves the
 * game scene to the next level at once, without waiting for the slide.
 */
package com.midavel.bugs;

	final class NextLevelListener implements com.midavel.ag.scenes.scene2d.ui.ClickListener {

        final TimeBonusDialog dialog;
        final Game game;
        final com.midavel.ag.scenes.scene2d.OnActionCompleted onComplete;

        NextLevelListener(TimeBonusDialog dialog, Game game, com.midavel.ag.scenes.scene2d.OnActionCompleted onComplete) {
            this.dialog = dialog;
            this.game = game;
            this.onComplete = onComplete;
        }

        @Override
		public void click() {
            Sounds.playSound(Sounds.buttonClick);
            // A target y of game.height puts the dialog's bottom edge at the top of the area,
            // fully out of view.
            com.midavel.ag.scenes.scene2d.Action moveAction = com.midavel.ag.scenes.scene2d.actions.MoveTo.create(dialog.x, game.height, 0.15f);
            moveAction.setCompletionListener(onComplete);
            dialog.action(moveAction);
            game.gameScene.nextLevel();
        }
    }
