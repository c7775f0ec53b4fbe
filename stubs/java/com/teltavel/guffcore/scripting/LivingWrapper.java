// Core library replacement (written here from its callers): a living entity as scripts see it.
package com.teltavel.guffcore.scripting;

import net.minecraft.entity.EntityLivingBase;

public class LivingWrapper {
	public final EntityLivingBase theEntity;

	public LivingWrapper(EntityLivingBase entity) {
		theEntity = entity;
	}

	public double getX() {
		return theEntity.posX;
	}

	public double getY() {
		return theEntity.posY;
	}

	public double getZ() {
		return theEntity.posZ;
	}
}
