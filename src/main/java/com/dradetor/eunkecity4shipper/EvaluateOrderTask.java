/*
 * Runnable that sends one order evaluation (order number, score and comment) through
 * OrderManager.executeUpdate, so the update can run off the caller's thread.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

class EvaluateOrderTask implements Runnable {
    final String orderNo;
    final int score;
    final String comment;
    final OrderManager owner;

    EvaluateOrderTask(OrderManager owner, String orderNo, int score, String comment) {
        this.owner = owner;
        this.orderNo = orderNo;
        this.score = score;
        this.comment = comment;
    }

	@Override
	public void run() {
		UpdateOrder.EvaluateRequest request = new UpdateOrder.EvaluateRequest(orderNo, score, comment);
		owner.executeUpdate(request, 3, 8);
	}
}
