/*
 * Bomb-style floating item that runs a timed blast once triggered. Before the blast it moves as a
 * FloatingItem, and spawn doubles its speed and disarms it. onStart calls onFinish, which sets
 * active and resets elapsed. From then on act only advances elapsed, and draw shakes the camera
 * and, after 0.3 seconds, fans out light rays. Past 0.9 seconds draw marks the item expired and
 * calls finishBlast. A fire particle effect follows the item on every frame.
 */
package com.midavel.bugs;

import com.midavel.game.Engine2;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.graphics.g2d.ParticleEffect;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.MathUtils;

public class FireItem extends FloatingItem {

    float []startAngles = new float[0];
    float []endAngles = new float[0];

    ParticleEffect fireEffect;

    Mesh mesh;
    float []vertices;
    short []indices;

    public FireItem(Game game) {
        super(game);
        fireEffect = new ParticleEffect();
        fireEffect.load(Engine2.files.getFileHandle("data/fire"));
        fireEffect.loadImages(Shared.atlas);
        mesh = new Mesh(3, 3,
                new VertexAttribute[]{new VertexAttribute(0, 2, "a_position"),
                new VertexAttribute(3, 2, "a_texCoords")});

        // Holds one ray triangle: three vertices of four floats each, a position pair followed by
        // a texture-coordinate pair, as drawRays fills them.
        vertices = new float[3*4];
        indices = new short[3];
        // The indices stay fixed at 0, 1, 2 because every ray is a single triangle drawn in vertex
        // order.
        for (short i = 0; i < 3; i++)
            indices[i] = i;

        // One slot per ray, in radians. A 0 entry means the ray has no angle yet, and drawRays
        // fills it lazily. spawn does not clear these arrays, so angles chosen once are kept for
        // later blasts.
        startAngles = new float[12];
        endAngles = new float[12];
    }

    @Override
    public final void spawn() {
        super.spawn();
        hintVisible = false;
        moveSpeed *= 2;
        active = false;
        elapsed = 0;
    }

    /**
     * Blast clock in seconds, reset by onFinish and advanced by act only while active.
     */
    float elapsed;
    /**
     * Set once the blast is triggered; while it is true, the item stops moving and draw runs the
     * blast.
     */
    boolean active;

    @Override
    protected final void act(float deltaTime) {
        if (active)
            elapsed += deltaTime;
        else
            super.act(deltaTime);
    }

    // Light rays fanning out from the item; a new ray starts every 0.07 seconds.
    private final void drawRays() {
        // Texture coordinates of the light region. The apex uses the horizontal middle at v, and
        // the two far corners use u,v2 and u2,v2, which stretches the region along the ray.
        float u = Assets.light.getU();
        float v = Assets.light.getV();
        float u2 = Assets.light.getU2();
        float v2 = Assets.light.getV2();

        for (int i = 0; i < 12; i++) {
            // Ray i appears once elapsed reaches 0.3 + 0.07*i seconds; for example, ray 3 appears
            // at 0.51 s.
            if (elapsed < 0.3f + 0.07f * i) {
                continue;
            }
            if (startAngles[0] == 0)
                startAngles[0] = MathUtils.random(1, 360) * 0.017453292F;
            // Angles are whole degrees starting at 1, converted to radians, so a stored angle is
            // nonzero and the zero test keeps working as the unset marker.
            if (startAngles[i] == 0)
                startAngles[i] = MathUtils.random(1, 360) * 0.017453292F;

            // The far edge of each ray is 3 to 12 degrees past its start, which sets the ray's
            // angular width.
            if (endAngles[i] == 0)
                endAngles[i] = startAngles[i] + MathUtils.random(3, 12) * 0.017453292F;

            // Every ray shares one length measured from 0.3 s rather than from its own start time,
            // so later rays appear already extended.
            float rayTime = elapsed - 0.3f;

            // Length grows at 1600 units per second and is capped at 1600; for example, 0.5 s
            // after 0.3 it is 800.
            float length = Math.min(1600, rayTime * 1600);
            // Vertex 0 is the apex, at the item's position.
            vertices[0] = x;
            vertices[1] = y;
            vertices[2] = (u + u2) * 0.5f;
            vertices[3] = v;

            // Vertices 1 and 2 lie at the start and end angles, at the current length.
            vertices[4] = x + MathUtils.cos(startAngles[i]) * length;
            vertices[5] = y + MathUtils.sin(startAngles[i]) * length;
            vertices[6] = u;
            vertices[7] = v2;

            vertices[8] = x + MathUtils.cos(endAngles[i]) * length;
            vertices[9] = y + MathUtils.sin(endAngles[i]) * length;
            vertices[10] = u2;
            vertices[11] = v2;

            // The mesh is refilled and rendered once for each visible ray.
            mesh.setVertices(vertices);
            mesh.setIndices(indices);

            mesh.render();
        }
    }

    @Override
    protected final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Blast timing follows elapsed from act: the camera shakes from the trigger until 0.9 s,
        // and rays are added from 0.3 s.
        if (active) {
            // Past 0.9 s the state is set to expired and finishBlast is called; this runs on every
            // later frame while active stays true.
            if (elapsed > 0.9f) {
                state = STATE_EXPIRED;
                game.gameScene.finishBlast();
            } else {
                game.gameScene.shakeCamera();
                if (elapsed > 0.3f)
                    drawRays();
            }
        }
        // The fire effect sits 44 units from the item's position, at 17 degrees behind its
        // rotation, so it turns with the item. For example, at rotation 17 it sits 44 units along
        // x.
        float x = this.x + 44 * MathUtils.cos((rotation - 17) * 0.017453292F);
        float y = this.y + 44 * MathUtils.sin((rotation - 17) * 0.017453292F);
        fireEffect.setPosition(x, y);
        // The effect advances by the engine's frame delta, not by act's deltaTime, and it is drawn
        // whether or not the blast is active.
        fireEffect.draw(batch, Engine2.graphics.getDeltaTime());
    }

    @Override
    public final void onStart() {
        // Starting immediately triggers the blast through onFinish.
        super.onStart();
        onFinish();
    }

    @Override
    public final void onFinish() {
        // Unlike the other floating items shown here, onFinish does not call super. Finishing only
        // arms the blast and resets its clock.
        active = true;
        elapsed = 0;
    }

    @Override
    public final void onShow() {
        // The bomb track plays as music while the item is shown and is stopped when it is hidden.
        Sounds.playMusic(Sounds.itemBomb);
    }

    @Override
    public final void onHide() {
        Sounds.stopMusic(Sounds.itemBomb);
    }
}
