package com.midavel.bugs;

import com.midavel.ag.e.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;

	public final class TimerDisplay extends b_2 {

        private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

        int                 lastSecond;
        com.midavel.ag.b.k   text   = new com.midavel.ag.b.k(7);

        public TimerDisplay() {
            super(null);
        }

        @Override
		protected boolean a(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean c(float x, float y, int p) {
            return false;
        }

        @Override
		protected boolean b(float x, float y, int p) {
            return false;
        }

        /**
         * Negative times are ignored, and the text is rebuilt only when the whole second changes,
         * so most frames cost nothing.
         */
        public void updateTime(float time) {
            if (time < 0)
                return;
            int second = (int)time;
            if(second != lastSecond) {
                lastSecond = second;
                text.c();
                // Formats as MM:SS, so 125.4 gives "02:05". Past 99 minutes the tens digit is 10
                // and DIGITS[10] is out of range.
                int minute = second / 60;
                second = second % 60;
                int tens = minute / 10;
                int units = minute % 10;
                text.a(DIGITS[tens]);
                text.a(DIGITS[units]);
                text.a(':');
                tens = second / 10;
                units = second % 10;
                text.a(DIGITS[tens]);
                text.a(DIGITS[units]);
            }
        }

        @Override
		protected void a(s batch, float parentAlpha) {
            batch.a(m.f, m.g, m.h, m.i * parentAlpha);
            int length = text.length();
            for(int i = 0; i < length; i++) {
                // Each character is turned back into a digit index into Assets.num. The ':' gives
                // a value below zero, so the text must stay pure digits or get index 10 for ':'.
                int unit = text.charAt(i) - '0';
                v texture = (v) Assets.num.get(unit);
                // Glyphs sit 20 units apart, each shifted by its own texture offset.
                batch.a(texture, d_3 + i * 20 + texture.c, e_3);
            }
        }

    }
