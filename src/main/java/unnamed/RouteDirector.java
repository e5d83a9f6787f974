/*
 * Compares a planned route with the established one and returns an integer step code. The code is
 * -1 when the existing route can't be extended to the plan, 0 when the two match, or a positive
 * code for the next step. nextStep chooses between a new-route, a single-hop or a multi-hop
 * comparison by hop counts. It holds no state.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.annotation.ThreadingBehavior;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.conn.routing.RouteInfo;

@cx1(threading = ThreadingBehavior.IMMUTABLE)
public class RouteDirector implements fe4 {

	public int compareSingleHop(RouteInfo planned, RouteInfo fact) {
		// we do not check if the complete route could be a
		// multi-hop version of the single-hop 'fact'

		if (fact.getHopCount() > 1) return -1;

		if (!planned.getTargetHost().equals(fact.getTargetHost()))
			return -1;

		if (planned.isSecure() != fact.isSecure())
			return -1;

		// A null planned local address accepts any local address in fact.
		if ((planned.getLocalAddress() != null) &&
				(!planned.getLocalAddress().equals(fact.getLocalAddress())))
			return -1;

		return 0;
	}


	public int stepsForNewRoute(RouteInfo planned) {
		// For example, a planned two-hop proxy route gives 2 and a direct route gives 1.
		return (planned.getHopCount() > 1) ? 2 : 1;
	}


	public int compareMultiHop(RouteInfo planned, RouteInfo fact) {
		final int phc = planned.getHopCount();
		final int fhc = fact.getHopCount();

		// we do not check if the complete route could be a
		// single-hop version of the multi-hop 'fact'.

		if (fhc <= 1) return -1;

		if (!planned.getTargetHost().equals(fact.getTargetHost()))
			return -1;

		if (phc < fhc)
			return -1;

		// Compares the fhc-1 proxy hops; the final hop is the target host, which was already
		// checked.
		for (int i = 0; i < fhc - 1; i++) {
			if (!planned.getHopTarget(i).equals(fact.getHopTarget(i)))
				return -1;
		}

		// For example, phc 3 and fhc 2 with matching hops makes fact a prefix of the plan, so this
		// returns 4.
		if (phc > fhc)
			return 4;
		// Tunnelling or layering that fact already has but the plan lacks can't be undone, so
		// these cases return -1.
		if (fact.isTunnelled() && !planned.isTunnelled()) return -1;
		if (fact.isLayered() && !planned.isLayered()) return -1;
		if (planned.isTunnelled() && !fact.isTunnelled())
			return 3;
		if (planned.isLayered() && !fact.isLayered())
			return 5;
		if (planned.isSecure() != fact.isSecure())
			return -1;

		return 0;
	}

	@Override
	public int nextStep(RouteInfo planned, RouteInfo fact) {
		ht.notNull(planned, "Planned route");

		int step;

		// No established route, or one with zero hops, is treated as starting from scratch.
		if ((fact == null) || (fact.getHopCount() < 1)) {
			step = stepsForNewRoute(planned);
		} else if (planned.getHopCount() > 1) {
			step = compareMultiHop(planned, fact);
		} else {
			step = compareSingleHop(planned, fact);
		}

		return step;
	}
}
