/*
 * Class with no fields, so only its type carries meaning.
 */
package com.brivarel.project.event

class RandomEnterSpaceCancelEvent
