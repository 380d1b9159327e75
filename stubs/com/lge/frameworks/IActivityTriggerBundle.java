// Stand-in for the LG framework IActivityTriggerBundle (not served by any registry): a client told of activity changes with a Bundle; nothing on this host calls it.
package com.lge.frameworks;

public interface IActivityTriggerBundle {
}
