/*
 * Gson type token for restoring a List of ResourceModule from JSON, used for atmosphere data.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import com.google.gson.reflect.TypeToken
import com.alvarex.sxly.ar.sxlyar.model.ResourceModule

class AtmosphereResourceListToken : TypeToken<List<ResourceModule>>()
