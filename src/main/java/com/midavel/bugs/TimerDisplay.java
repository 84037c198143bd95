/*
 * An actor that shows a time as MM:SS using digit textures. updateTime rebuilds the text only when
 * the whole second changes. draw maps each character to an Assets.num region and spaces the
 * characters 20 px apart. It handles no touches.
 */
package com.midavel.bugs;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

	public final class TimerDisplay extends Actor {

        private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

        /**
         * Starts at 0, so a first update under 1 s leaves the text empty and nothing is drawn
         * until the second reaches 1.
         */
        int                 lastSecond;
        com.midavel.ag.util.CharBuilder   text   = new com.midavel.ag.util.CharBuilder(7);

        public TimerDisplay() {
            super(null);
        }

        @Override
		protected boolean touchDown(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean touchDragged(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean touchUp(float x, float y, int p) {
            return false;
        }

        public void updateTime(float time) {
            // Negative times are ignored, and the previous text stays.
            if (time < 0)
                return;
            int second = (int)time;
            if(second != lastSecond) {
                lastSecond = second;
                text.reset();
                // For example, 125.7 gives second 125, which becomes minute 2 and second 5, shown
                // as "02:05".
                int minute = second / 60;
                second = second % 60;
                // Only two minute digits are written.
                int tens = minute / 10;
                int units = minute % 10;
                text.appendChar(DIGITS[tens]);
                text.appendChar(DIGITS[units]);
                text.appendChar(':');
                tens = second / 10;
                units = second % 10;
                text.appendChar(DIGITS[tens]);
                text.appendChar(DIGITS[units]);
            }
        }

        @Override
		protected void draw(SpriteBatch batch, float parentAlpha) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            int length = text.length();
            for(int i = 0; i < length; i++) {
                // Each character is turned back into an index into Assets.num; ':' comes right after
                // '9' and gives index 10.
                int unit = text.charAt(i) - '0';
                TextureRegion texture = (TextureRegion) Assets.num.get(unit);
                // A fixed 20 px advance per character, plus the region's own offsetX.
                batch.draw(texture, x + i * 20 + texture.offsetX, y);
            }
        }

    }
