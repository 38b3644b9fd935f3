/*
 * Supplies TVKDirector instances through createDirector, and neither implementation shown reads
 * the type argument. DefaultImpl returns a director built with the builder's default settings.
 * OrthogonalImpl returns a private subclass that swaps in an orthographic projection and ignores
 * drag and sensor input, so its view stays fixed.
 */
package com.tencent.qqlive.tvkplayer.vr.vrtools;

import android.opengl.Matrix;

public abstract class TVKDirectorFactory
{
    abstract TVKDirector createDirector(int type);

    public static class DefaultImpl extends TVKDirectorFactory
    {

        @Override
        public TVKDirector createDirector(int type)
        {
            return TVKDirector.builder().build();
        }

    }

    public static class OrthogonalImpl extends TVKDirectorFactory
    {

        @Override
        public TVKDirector createDirector(int type)
        {
            return new OrthogonalDirector(new TVKDirector.Builder());
        }
    }

    private static class OrthogonalDirector extends TVKDirector
    {
        private OrthogonalDirector(Builder builder)
        {
            super(builder);
        }

        @Override
        protected void updateProjection()
        {
            // Maps x and y to -1..1 so a full-screen quad exactly fills the view; depth runs from
            // the director's near plane to a fixed far plane of 500.
            Matrix.orthoM(getProjectionMatrix(),
                    0,
                    -1f,
                    1f,
                    -1f,
                    1f,
                    getNear(),
                    500f);
        }

        /**
         * These empty overrides drop touch deltas and sensor rotation, so nothing moves the
         * camera.
         */
        @Override
        public void setDeltaY(float distanceY)
        {
        }

        @Override
        public void setDeltaX(float distanceX)
        {
        }

        @Override
        public void updateSensorMatrix(float[] matrix)
        {
        }
    }
}
