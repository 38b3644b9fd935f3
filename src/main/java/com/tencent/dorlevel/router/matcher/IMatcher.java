package com.tencent.dorlevel.router.matcher;

import android.net.Uri;

import com.tencent.dorlevel.router.RouteTarget;

/**
 * Decides whether a uri goes to a route of the route table. Matchers sort by their own priority.
 */
public interface IMatcher extends Comparable<IMatcher> {

    boolean match(Object context, Uri uri, String route);

    /** How a matched route opens: by its intent builder, by its activity class, or not at all. */
    enum MatchType {
        INTENT, ACTIVITY, NONE
    }

    /** The outcome of matching a uri: how it opens and the route's target (null when nothing matched). */
    final class RouterMatchResult {
        private final MatchType type;
        private final RouteTarget target;

        public RouterMatchResult(MatchType type, RouteTarget target) {
            this.type = type;
            this.target = target;
        }

        public RouterMatchResult(MatchType type) {
            this(type, null);
        }

        public MatchType getType() {
            return type;
        }

        public RouteTarget getTarget() {
            return target;
        }

        /** Whether some route accepted the uri (even one that cannot open). */
        public boolean isMatched() {
            return target != null;
        }

        public boolean getMatched() {
            return isMatched();
        }

        public boolean getSuccess() {
            return isMatched();
        }
    }
}
