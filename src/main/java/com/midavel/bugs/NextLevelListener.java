package com.midavel.bugs;

	final class NextLevelListener implements com.midavel.ag.e.a.b.b {

        final TimeBonusDialog dialog;
        final Game game;
        final com.midavel.ag.e.a.g onComplete;

        NextLevelListener(TimeBonusDialog dialog, Game game, com.midavel.ag.e.a.g onComplete) {
            this.dialog = dialog;
            this.game = game;
            this.onComplete = onComplete;
        }

        @Override
		public void a() {
            Sounds.playSound(Sounds.buttonClick);
            // Slides the dialog up to the screen top over 0.15 s and keeps its x. The game scene
            // advances at once, without waiting for the slide to finish.
            com.midavel.ag.e.a.a_2 moveAction = com.midavel.ag.e.a.a.f.a(dialog.d_3, game.f, 0.15f);
            moveAction.a(onComplete);
            dialog.a(moveAction);
            game.gameScene.g();
        }
    }
