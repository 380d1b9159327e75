// Stand-in for the LG framework IActivityTrigger (not served by any registry): a client told of activity changes; nothing on this host calls it.
package com.lge.frameworks;

public interface IActivityTrigger {
}
